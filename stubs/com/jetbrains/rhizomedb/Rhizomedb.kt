// Stand-in for the host editor's database: entities and their attributes.
package com.jetbrains.rhizomedb

import com.jetbrains.rhizomedb.impl.RTSchemaConstructor

interface Entity {
    val eid: Int
}

interface LegacyEntity : Entity

class Attribute(val name: String, val schema: RTSchemaConstructor)
