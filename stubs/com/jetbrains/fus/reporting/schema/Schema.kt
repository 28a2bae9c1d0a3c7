// Stand-in for the host editor's statistics schema: each logged event is kept and printed.
package com.jetbrains.fus.reporting.schema

import kotlin.properties.ReadOnlyProperty

open class EventField(val name: String, val description: String)

class IntEventField(name: String, description: String) : EventField(name, description)

object EventFields {
    fun Int(name: String, description: String) = IntEventField(name, description)
}

open class FieldListDescription {
    fun <F : EventField> field(f: F) = ReadOnlyProperty<Any?, F> { _, _ -> f }
}

class EventLogGroup(val id: String, val version: Int, val type: Type, val description: String) {
    enum class Type { COUNTER }
}

class VarargEventId<T>(val group: EventLogGroup, val id: String, val fields: () -> T) {
    val logged = mutableListOf<Map<String, Any?>>()

    fun log(values: T.() -> List<Pair<EventField, Any?>>) {
        val event = fields().values().associate { (field, value) -> field.name to value }
        logged += event
        println("${group.id}/$id $event")
    }
}
