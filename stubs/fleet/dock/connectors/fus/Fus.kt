// Stand-in for the host editor's statistics connector.
package fleet.dock.connectors.fus

import com.jetbrains.fus.reporting.schema.EventLogGroup
import com.jetbrains.fus.reporting.schema.VarargEventId

fun <T> EventLogGroup.registerEvent(id: String, fields: () -> T) = VarargEventId(this, id, fields)
