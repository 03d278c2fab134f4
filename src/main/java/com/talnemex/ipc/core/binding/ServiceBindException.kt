/*
 * A CancellationException with a fixed message reporting that service binding failed.
 */
package com.talnemex.ipc.core.binding

import java.util.concurrent.CancellationException

class ServiceBindException : CancellationException("Service is not available. Binding failed.")
