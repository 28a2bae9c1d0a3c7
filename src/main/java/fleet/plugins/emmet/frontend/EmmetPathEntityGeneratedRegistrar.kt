/*
 * Builds the EmmetPathEntity schema in three steps. First it looks up both properties and binds
 * each one to any attribute already found. Next it declares under a fixed qualified name only the
 * attributes that were missing. Last it looks both up again to build the factory.
 */
package fleet.plugins.emmet.frontend

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

/**
 * Links or declares both attributes and returns the factory that builds entities bound to them.
 */
object EmmetPathEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
      RTsuperclass(LegacyEntity::class)
      RTsuperclass(EmmetPathEntity::class)
      val nemmetPathAttr = RTfindAttribute(EmmetPathEntity::nemmetPath)
      if (nemmetPathAttr != null) {
          RTaddPropertyToAttribute(nemmetPathAttr, EmmetPathEntity::nemmetPath)
      }
      val nodePathAttr = RTfindAttribute(EmmetPathEntity::nodePath)
      if (nodePathAttr != null) {
          RTaddPropertyToAttribute(nodePathAttr, EmmetPathEntity::nodePath)
      }
      // Runs only when the lookup above found nothing, so an attribute the builder already holds
      // is bound rather than declared a second time.
      if (nemmetPathAttr == null) RTdeclareAttribute(
              EmmetPathEntity::nemmetPath, "fleet.plugins.emmet.frontend.EmmetPathEntity/nemmetPath", RTSchemaConstructor(
              false,
              false,
              false,
              false,
              false,
              false,
              false,
              false
      ))
      // Same as the nemmetPath declaration except that the seventh flag is true.
      if (nodePathAttr == null) RTdeclareAttribute(
              EmmetPathEntity::nodePath, "fleet.plugins.emmet.frontend.EmmetPathEntity/nodePath", RTSchemaConstructor(
              false,
              false,
              false,
              false,
              false,
              false,
              true,
              false
      ))
      // Each attribute was either found or just declared, so both lookups are expected to succeed.
      // The !! throws if a declaration did not register its attribute.
      return EmmetPathEntityGeneratedSchema(RTfindAttribute(EmmetPathEntity::nemmetPath)!!, RTfindAttribute(EmmetPathEntity::nodePath)!!)
  }
}
