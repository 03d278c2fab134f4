/*
 * Adapts one stored object into a java.util.function.Predicate. It either forwards to a wrapped
 * function or matches a NameValuePair's name against a stored string.
 */
package app.filter;

import androidx.room.SwitchingFunction1;

import java.util.function.Predicate;

import org.apache.hc.core5.http.NameValuePair;

public final class NameValuePredicate implements Predicate {
    // 0: delegate to the wrapped function, otherwise match a NameValuePair by name
    public final int kind;
    public final Object argument;

    public NameValuePredicate(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object candidate) {
        switch (this.kind) {
            case 0:
                // The function's result must be a Boolean; a null result fails on unboxing.
                return ((Boolean) ((SwitchingFunction1) this.argument).invoke(candidate)).booleanValue();
            default:
                String name = (String) this.argument;
                // Matching uses String.equals, so it is case-sensitive: a stored "Host" does not
                // match a pair named "host".
                return ((NameValuePair) candidate).getName().equals(name);
        }
    }
}
