/*
 * Wraps a call to either PrePassAppScaffold or SearchBar in a two-argument function object, chosen
 * by the kind each constructor fixes. Both constructors store their arguments into the same shared
 * slots, and invoke casts them back to the types the chosen target needs. Both paths OR 1 into
 * changed and pass it through updateChangedFlags. Only the first invoke argument, the Composer, is
 * used.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph;
import com.pribedex.mobile.app.libs.designsystem.component.SearchBarKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AppScaffoldLambda implements Function2 {
    /**
     * Set to 0 by the scaffold constructor and to 1 by the search bar one; invoke treats every
     * non-zero value as the search bar.
     */
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind: for the search bar, state and items hold the
     * two strings, navGraph holds a Function1 and content holds a Function0.
     */
    public final Object navGraph;
    public final Object state;
    public final Object items;
    public final Function1 onAction;
    public final Function content;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public AppScaffoldLambda(Modifier modifier, PrePassAppScaffoldState prePassAppScaffoldState, List list, NavGraph.NavBarNavGraph bottomNavGraph, Function1 onAction, Function2 PrePassAppScaffold, int changed, int defaultMask) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = prePassAppScaffoldState;
        this.items = list;
        this.navGraph = bottomNavGraph;
        this.onAction = onAction;
        this.content = PrePassAppScaffold;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The first string goes to state and the second to items, matching the order in which invoke
     * passes them to SearchBar.
     */
    public AppScaffoldLambda(Modifier modifier, String str, String str2, Function1 onAction, Function1 function12, Function0 function0, int changed, int defaultMask) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = str;
        this.items = str2;
        this.onAction = onAction;
        this.navGraph = function12;
        this.content = function0;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PrePassAppScaffoldKt.PrePassAppScaffold(this.modifier, (PrePassAppScaffoldState) this.state, (List) this.items, (NavGraph.NavBarNavGraph) this.navGraph, this.onAction, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            default:
                SearchBarKt.SearchBar(this.modifier, (String) this.state, (String) this.items, this.onAction, (Function1) this.navGraph, (Function0) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
