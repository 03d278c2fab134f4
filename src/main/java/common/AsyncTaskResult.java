/*
 * Declares a generic type with parameter T and no fields or methods.
 */
package common;

public class AsyncTaskResult<T> {


}
