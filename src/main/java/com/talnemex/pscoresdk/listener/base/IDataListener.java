/*
 * Generic callback that receives each new value of type T.
 */
package com.talnemex.pscoresdk.listener.base;

public interface IDataListener<T> {

    public void onUpdate(T data);
}
