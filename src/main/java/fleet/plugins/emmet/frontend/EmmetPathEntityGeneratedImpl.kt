/*
 * Typed view of one stored entity. Each property getter reads its attribute on this entity, and
 * each setter writes it, using the attribute handles held by the schema passed in.
 */
package fleet.plugins.emmet.frontend

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import java.nio.file.Path

internal class EmmetPathEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: EmmetPathEntityGeneratedSchema) : BaseEntity(eid, EmmetPathEntity::class, initialized), EmmetPathEntity {
  public override var nemmetPath: Path?
    get() = this.RTget(entitySchema.nemmetPathAttr) as Path?
    set(value) {this.RTset(entitySchema.nemmetPathAttr,value)}

  public override var nodePath: Path
    get() = this.RTget(entitySchema.nodePathAttr) as Path
    set(value) {this.RTset(entitySchema.nodePathAttr,value)}

}
