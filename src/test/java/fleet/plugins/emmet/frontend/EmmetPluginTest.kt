/*
 * Checks, through a Host that has loaded the emmet plugin, that loading records emmet and node
 * paths, that abbreviations expand, and that an insertion logs a statistics event. Host's init
 * joins the plugin's worker threads, so each test sees loading finished.
 */
package fleet.plugins.emmet.frontend

import com.jetbrains.rhizomedb.impl.SchemaBuilder
import fleet.kernel.plugins.Host
import fleet.kernel.plugins.PluginScope
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmmetPluginTest {
    private val host = Host(EmmetPlugin())

    @Test
    fun loadingInstallsEmmetAndFindsNode() {
        val paths = PluginScope().entities(EmmetPathEntity::class).last()
        assertTrue(Files.exists(paths.nemmetPath!!.resolveSibling("emmet.cjs")))
        assertTrue(Files.isExecutable(paths.nodePath))
        val schema = SchemaBuilder()
        // Registers twice into one builder. Equal snapshots mean the second pass reused the same
        // Attribute objects, because Attribute has no equals.
        val attributes = List(2) { with(EmmetPathEntityGeneratedRegistrar) { schema.registerSchema() }; schema.attributes.toMap() }
        assertEquals(attributes[0], attributes[1])
    }

    @Test
    fun insertsExpansions() {
        assertEquals(listOf("<ul>\n\t<li></li>\n\t<li></li>\n</ul>"), host.insert("ul>li*2", "html"))
        assertEquals(listOf("margin: 10px;"), host.insert("m10", "css"))
        // An abbreviation emmet rejects yields no insertion.
        assertEquals(listOf<String>(), host.insert(">", "html"))
    }

    @Test
    fun reportsInsertion() {
        host.insert("p", "html")
        val event = EmmetStatistics.EmmetCalledEvent.logged.last()
        // "<p></p>" has 7 characters. Host passes the language as both the file type and the
        // language id.
        assertEquals(listOf(1, 7, "html", "html"), listOf("abbr_length", "template_length", "file_type", "language_id").map { event[it] })
    }
}
