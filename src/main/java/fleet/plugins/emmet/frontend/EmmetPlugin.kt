/*
 * Loading hooks up usage reporting and starts a background install whose script and node paths end
 * up in a new EmmetPathEntity. It then registers EmmetProvider as a snippet source.
 */
package fleet.plugins.emmet.frontend

import fleet.frontend.code.snippets.externalSnippetsProvider
import fleet.kernel.change
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.kernel.plugins.worker
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

class EmmetPlugin: Plugin<Unit> {
    companion object : Plugin.Key<Unit>
    override val key: Plugin.Key<Unit> = EmmetPlugin

    override fun ContributionScope.load(pluginScope: PluginScope) {
        registerCompletionReporting(this)
        // Installs emmet and stores the script and node executable locations in the database.
        worker("install emmet") {
            val nemmetPath = copyEmmet()
            val nodeExe = nodeExe()
            change {
                new(EmmetPathEntity::class) {
                    nodePath = nodeExe
                    this.nemmetPath = nemmetPath
                }
            }
        }
        externalSnippetsProvider(EmmetProvider(pluginScope))
    }
}

/**
 * Each call creates a new temporary directory and copies both bundled resources into it, with the
 * !! failing if one is missing. It returns the nemmet.js path.
 */
private fun copyEmmet(): Path {
    val dir = Files.createTempDirectory("emmet")
    for (name in listOf("nemmet.js", "emmet.cjs")) {
        EmmetPlugin::class.java.getResourceAsStream("/$name")!!.use { Files.copy(it, dir.resolve(name)) }
    }
    return dir.resolve("nemmet.js")
}

/**
 * Picks the first PATH entry that holds an executable named node. With PATH /a:/b and only /b/node
 * executable, it returns /b/node. No match throws NoSuchElementException.
 */
private fun nodeExe(): Path =
    System.getenv("PATH").split(File.pathSeparator).map { Path.of(it, "node") }.first { Files.isExecutable(it) }
