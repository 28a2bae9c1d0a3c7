/*
 * Holds the two attribute handles and acts as the factory, so every entity it creates reads and
 * writes through this same pair.
 */
package fleet.plugins.emmet.frontend

import com.jetbrains.rhizomedb.Attribute
import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

internal class EmmetPathEntityGeneratedSchema(val nemmetPathAttr: Attribute, val nodePathAttr: Attribute) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity = EmmetPathEntityGeneratedImpl(eid,initialized,this)
}
