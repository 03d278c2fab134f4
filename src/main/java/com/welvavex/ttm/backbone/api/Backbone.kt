/*
 * Defines read access to keyed data. A Retriever names a key, the fields to watch and how to turn
 * JSON into a typed value. Queries built from one or several retrievers either read once or
 * monitor changes, and they yield Entry values.
 */
package com.welvavex.ttm.backbone.api

import java.util.Date

interface Backbone {

    abstract class Retriever<T>(override val key: String) : Key {
        private val _fields = mutableSetOf<String>()

        override val fields: Set<String>
            get() = _fields

        /**
         * Returns this same retriever so calls can chain; a repeated name collapses because the
         * backing set keeps each name once.
         */
        fun monitorFields(vararg fields: String): Retriever<T> {
            _fields.addAll(fields)

            return this
        }

        abstract fun convert(json: String): T
    }

    interface Key {
        val key: String
        val fields: Set<String>
    }

    data class Entry<out T>(
        val data: T?,
        val receivedTime: Date,
        val origin: List<String>
    )

    fun <T> retrieveDataFor(retriever: Retriever<out T>): SingleEntryQuery<T>
    fun retrieveDataFor(
        retriever: Retriever<*>,
        vararg retrievers: Retriever<*>
    ): MultipleEntryQuery

    fun <T> monitorChangesInDataFor(retriever: Retriever<out T>): SingleEntryQuery<T>
    fun monitorChangesInDataFor(
        retriever: Retriever<*>,
        vararg retrievers: Retriever<*>
    ): MultipleEntryQuery

    fun isInstalled(): Boolean
}
