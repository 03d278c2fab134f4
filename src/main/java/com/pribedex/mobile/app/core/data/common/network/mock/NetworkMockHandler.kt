/*
 * Declares an empty interface; implementing it adds no members to a class.
 */
package com.pribedex.mobile.app.core.data.common.network.mock

interface NetworkMockHandler
