/*
 * Declares a Trie with a nested Node class that holds no state and whose toString returns an empty
 * string.
 */
package com.pribedex.mobile.app.libs.utility

class Trie {
    class Node{
        override fun toString(): String {
            return ""
        }
    }
}
