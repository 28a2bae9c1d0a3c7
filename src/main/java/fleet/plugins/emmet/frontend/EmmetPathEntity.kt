package fleet.plugins.emmet.frontend

import com.jetbrains.rhizomedb.LegacyEntity
import java.nio.file.Path

/**
 * Where the installed emmet script is, and the node executable that runs it.
 */
interface EmmetPathEntity : LegacyEntity {
    /**
     * EmmetProvider uses the last such entity, so a newer one wins.
     */
    var nemmetPath: Path?
    var nodePath: Path
}
