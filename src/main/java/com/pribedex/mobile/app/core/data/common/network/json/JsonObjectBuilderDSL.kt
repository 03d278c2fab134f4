/*
 * DSL marker that stops nested object-builder lambdas from implicitly reaching outer builders.
 */
package com.pribedex.mobile.app.core.data.common.network.json

@DslMarker
annotation class JsonObjectBuilderDSL
