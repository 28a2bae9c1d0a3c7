// Stand-in for the host editor's kernel: one in-memory database, changed one change at a time.
package fleet.kernel

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import kotlin.reflect.KClass

object ChangeScope {
    val entities = mutableListOf<Entity>()
    private val schema = SchemaBuilder()
    private val factories = HashMap<KClass<*>, EntityFactory>()

    fun <E : Entity> new(type: KClass<E>, init: E.() -> Unit): E {
        val factory = factories.getOrPut(type) {
            val registrar = Class.forName(type.java.name + "GeneratedRegistrar").getField("INSTANCE").get(null) as SchemaRegistrar
            with(registrar) { schema.registerSchema() }
        }
        val entity = type.java.cast(factory.create(entities.size + 1, true))
        entities += entity
        return entity.apply(init)
    }
}

fun <T> change(body: ChangeScope.() -> T): T = synchronized(ChangeScope) { ChangeScope.body() }
