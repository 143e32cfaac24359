/*
 * Compose restart callback that calls one of two composables again with arguments captured at
 * construction. Variants 0-2 call NavHost and variant 3 calls WideNavigationRail. The twelve
 * fields are typed loosely so one class can hold either set of arguments. Each private method
 * casts them back to the types its composable takes. invoke receives the Composer and hands it on
 * together with the saved change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Picks the composable to call. The first constructor stores whatever value it is given, and
     * only 0-2 fit the types that constructor stores. The second constructor always sets 3.
     */
    public final int variant;
    public final Object controller;
    public final Object graph;
    public final Modifier modifier;
    /**
     * Passed to the composable unchanged as its last argument.
     */
    public final int changedBits;
    public final Object alignment;
    public final Function content;
    public final Object content1;
    /**
     * Change flags captured from the original call. They are passed on only after bit 0 is set.
     */
    public final int changedFlags;
    public final Object content2;
    public final Object content3;
    public final Function content4;

    /**
     * The variant comes last here. Given a value outside 0-2, invoke would send these NavHost
     * arguments down the rail path, and its first cast would throw ClassCastException.
     */
    public ComposeLambda(final NavHostController controller, final NavGraph graph, final Modifier modifier, final Alignment alignment, final Function1 content, final Function1 content1, final Function1 content2, final Function1 content3, final Function1 content4, final int changedFlags, final int changedBits, final int variant) {
        this.variant = variant;
        this.controller = controller;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }
    
    /**
     * Stores the rail's state, shape and colors in the fields named controller, graph and
     * alignment. It always sets the variant to 3.
     */
    public ComposeLambda(final Modifier modifier, final WideNavigationRailState controller, final Shape graph, final WideNavigationRailColors alignment, final Function2 content, final WindowInsets content1, final Arrangement.Vertical content2, final PaddingValues content3, final Function2 content4, final int changedFlags, final int changedBits) {
        this.variant = 3;
        this.modifier = modifier;
        this.controller = controller;
        this.graph = graph;
        this.alignment = alignment;
        this.content = content;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
    }
    
    // Variants 0-2 recompose a NavHost; every other variant recomposes a WideNavigationRail.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                return this.wideNavigationRail((Composer)o, (int)o2);
            }
            case 3: {
                return this.wideNavigationRail((Composer)o, (int)o2);
            }
            case 2: {
                return this.navHost((Composer)o, (int)o2);
            }
            case 1: {
                return this.navHost((Composer)o, (int)o2);
            }
            case 0: {
                return this.navHost((Composer)o, (int)o2);
            }
        }
    }
    
    /**
     * Casts the loosely typed fields back to NavHost's parameter types in the order the first
     * constructor stored them. The int argument passed to invoke is not forwarded.
     */
    private Unit navHost(final Composer composer, final int n) {
        final NavHostController controller = (NavHostController)this.controller;
        final NavGraph graph = (NavGraph)this.graph;
        final Alignment alignment = (Alignment)this.alignment;
        final Function1 content = (Function1)this.content;
        final Function1 content2 = (Function1)this.content1;
        final Function1 content3 = (Function1)this.content2;
        final Function1 content4 = (Function1)this.content3;
        final Function1 content5 = (Function1)this.content4;
        // Sets bit 0 of changedFlags before updateChangedFlags, so a value of 6 becomes 7. Compose
        // reads bit 0 as a forced call, so the restarted NavHost is not skipped. changedBits is
        // passed through as is.
        NavHostKt.NavHost(controller, graph, this.modifier, alignment, content, content2, content3, content4, content5, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.changedBits);
        return Unit.INSTANCE;
    }
    
    /**
     * Casts follow the second constructor's layout. controller holds the rail state, graph the
     * shape, alignment the colors, and content1 to content3 hold the insets, arrangement and
     * padding.
     */
    private Unit wideNavigationRail(final Composer composer, final int n) {
        final WideNavigationRailState wideNavigationRailState = (WideNavigationRailState)this.controller;
        final Shape shape = (Shape)this.graph;
        final WideNavigationRailColors colors = (WideNavigationRailColors)this.alignment;
        final Function2 function2 = (Function2)this.content;
        final WindowInsets windowInsets = (WindowInsets)this.content1;
        final Arrangement.Vertical vertical = (Arrangement.Vertical)this.content2;
        final PaddingValues paddingValues = (PaddingValues)this.content3;
        final Function2 function3 = (Function2)this.content4;
        // Reads a static of WideNavigationRailKt so the class is initialized first.
        final float railValue = WideNavigationRailKt.a;
        // Flag handling is the same as in navHost: bit 0 is set and then passed through
        // updateChangedFlags, while changedBits goes unchanged.
        WideNavigationRailKt.WideNavigationRail(this.modifier, wideNavigationRailState, shape, colors, function2, windowInsets, vertical, paddingValues, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.changedBits);
        return Unit.INSTANCE;
    }
}
