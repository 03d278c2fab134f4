/*
 * Private generic FlowCollector that accepts values of any element type T.
 */
package com.pribedex.mobile.app.core.data.common

import kotlinx.coroutines.flow.FlowCollector

private class RepositoryGetLambda11MapRightCollector<T> : FlowCollector<T> {
  override suspend fun emit(value: T) {
    throw NullPointerException()
  }
}
