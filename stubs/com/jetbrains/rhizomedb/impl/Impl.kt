// Stand-in for the host editor's database internals: schemas and attribute values in memory.
package com.jetbrains.rhizomedb.impl

import com.jetbrains.rhizomedb.Attribute
import com.jetbrains.rhizomedb.Entity
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

interface EntityFactory {
    fun create(eid: Int, initialized: Boolean): Entity
}

interface SchemaRegistrar {
    fun SchemaBuilder.registerSchema(): EntityFactory
}

class SchemaBuilder {
    val superclasses = mutableListOf<KClass<*>>()
    val attributes = HashMap<KProperty<*>, Attribute>()
}

class RTSchemaConstructor(vararg val flags: Boolean)

abstract class BaseEntity(override val eid: Int, val type: KClass<*>, val initialized: Boolean) : Entity {
    val values = HashMap<Attribute, Any?>()
}

fun SchemaBuilder.RTsuperclass(type: KClass<*>) {
    superclasses += type
}

fun SchemaBuilder.RTfindAttribute(property: KProperty<*>): Attribute? = attributes[property]

fun SchemaBuilder.RTaddPropertyToAttribute(attribute: Attribute, property: KProperty<*>) {
    attributes[property] = attribute
}

fun SchemaBuilder.RTdeclareAttribute(property: KProperty<*>, name: String, schema: RTSchemaConstructor) {
    attributes[property] = Attribute(name, schema)
}

fun BaseEntity.RTget(attribute: Attribute): Any? = values[attribute]

fun BaseEntity.RTset(attribute: Attribute, value: Any?) {
    values[attribute] = value
}
