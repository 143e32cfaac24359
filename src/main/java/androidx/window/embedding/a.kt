/*
 * Converts this library's activity, split-pair and placeholder rules into extensions rule objects,
 * and converts extensions split information back into this library's SplitInfo. Each rule method
 * finds the extensions builder's constructor by reflection and passes it predicates built through
 * the PredicateAdapter field a. It then copies the rule's flags onto the builder and builds it.
 * Split-pair and placeholder rules also pass their default SplitAttributes through the companion
 * helpers b and c, which depend on g for the ratio and direction number. The reverse path runs f,
 * which calls e on both stacks and a for the attributes. No field changes after construction, and
 * each call creates a new builder.
 */
package androidx.window.embedding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowMetrics
import androidx.window.core.PredicateAdapter
import androidx.window.extensions.embedding.ActivityRule as ExtensionsActivityRule
import androidx.window.extensions.embedding.ActivityRule.Builder as ActivityRuleBuilder
import androidx.window.extensions.embedding.ActivityStack as ParcelableActivityStack
import androidx.window.extensions.embedding.SplitInfo as ParcelableSplitInfo
import androidx.window.extensions.embedding.SplitPairRule as ExtensionsSplitPairRule
import androidx.window.extensions.embedding.SplitPairRule.Builder as SplitPairRuleBuilder
import androidx.window.extensions.embedding.SplitPlaceholderRule as ExtensionsSplitPlaceholderRule
import androidx.window.extensions.embedding.SplitPlaceholderRule.Builder as SplitPlaceholderRuleBuilder
import unnamed.ActivityFilterPredicate
import unnamed.CoroutineErrors
import unnamed.PlaceholderWindowMetricsPredicate
import unnamed.SplitPairFilterPredicate

/**
 * Translates [EmbeddingRule]s and split information between this library and the
 * extensions library.
 *
 * The second argument of [ActivityFilterPredicate] and [SplitPairFilterPredicate] selects
 * what is matched: 1 for activities, 0 for intents.
 */
class a(
    val b: EmbeddingAdapter,
    val a: PredicateAdapter
) {

    /** Builds an extensions `ActivityRule` from an [ActivityRule]. */
    fun d(
        activityRule: ActivityRule,
        predicateClass: Class<*>
    ): ExtensionsActivityRule {
        // The constructor is looked up by parameter types, so predicateClass must be the exact
        // class the extensions builder declares; otherwise getConstructor throws
        // NoSuchMethodException. The activity predicate must come before the intent predicate to
        // match the constructor's parameter order.
        val builder = ActivityRuleBuilder::class.java.getConstructor(
            predicateClass,
            predicateClass
        ).newInstance(
            this.a.buildPredicate(
                Activity::class,
                ActivityFilterPredicate(activityRule.filters, 1)
            ),
            this.a.buildPredicate(
                Intent::class,
                ActivityFilterPredicate(activityRule.filters, 0)
            )
        )

        // Only alwaysExpand is copied here; no split attributes are applied to activity rules.
        return builder
            .setShouldAlwaysExpand(activityRule.alwaysExpand)
            .build()
    }

    /** Builds an extensions `SplitPairRule` from a [SplitPairRule]. */
    fun h(
        context: Context,
        splitPairRule: SplitPairRule,
        predicateClass: Class<*>
    ): ExtensionsSplitPairRule {
        // Both pair predicates read the same filters, one pairing two activities and one pairing
        // an activity with an intent. The third predicate tests WindowMetrics against the rule and
        // context.
        val builder = SplitPairRuleBuilder::class.java.getConstructor(
            predicateClass,
            predicateClass,
            predicateClass
        ).newInstance(
            this.a.buildPairPredicate(
                Activity::class,
                Activity::class,
                SplitPairFilterPredicate(splitPairRule.filters, 1)
            ),
            this.a.buildPairPredicate(
                Activity::class,
                Intent::class,
                SplitPairFilterPredicate(splitPairRule.filters, 0)
            ),
            this.a.buildPredicate(
                WindowMetrics::class,
                PlaceholderWindowMetricsPredicate(splitPairRule, context)
            )
        )
        // Sets ratio and layout direction on this same builder; the returned value is discarded,
        // so they reach build() only through the builder's own state.
        b(
            builder,
            splitPairRule.defaultSplitAttributes
        )
        // Both finish behaviours are converted through the EmbeddingAdapter field b, not the
        // companion function b called just above.
        return builder
            .setShouldClearTop(splitPairRule.clearTop)
            .setFinishPrimaryWithSecondary(
                b.translateFinishBehavior(
                    splitPairRule.finishPrimaryWithSecondary
                )
            )
            .setFinishSecondaryWithPrimary(
                b.translateFinishBehavior(
                    splitPairRule.finishSecondaryWithPrimary
                )
            )
            .build()
    }

    /** Builds an extensions `SplitPlaceholderRule` from a [SplitPlaceholderRule]. */
    fun i(
        context: Context,
        splitPlaceholderRule: SplitPlaceholderRule,
        predicateClass: Class<*>
    ): ExtensionsSplitPlaceholderRule {
        // Unlike the other rules, this constructor starts with an Intent parameter for the
        // placeholder intent. The activity, intent and WindowMetrics predicates follow in that
        // order.
        val builder = SplitPlaceholderRuleBuilder::class.java.getConstructor(
            Intent::class.java,
            predicateClass,
            predicateClass,
            predicateClass
        ).newInstance(
            splitPlaceholderRule.placeholderIntent,
            this.a.buildPredicate(
                Activity::class,
                ActivityFilterPredicate(splitPlaceholderRule.filters, 1)
            ),
            this.a.buildPredicate(
                Intent::class,
                ActivityFilterPredicate(splitPlaceholderRule.filters, 0)
            ),
            this.a.buildPredicate(
                WindowMetrics::class,
                PlaceholderWindowMetricsPredicate(
                    splitPlaceholderRule,
                    context
                )
            )
        )
        // Only the primary side's finish behaviour is set, taken from
        // finishPrimaryWithPlaceholder; no secondary-side finish behaviour is copied.
        return builder
            .setSticky(splitPlaceholderRule.isSticky)
            .setFinishPrimaryWithSecondary(
                b
                    .translateFinishBehavior(splitPlaceholderRule.finishPrimaryWithPlaceholder)
            )
            .also {
                // also hands the builder to c and returns it unchanged, so ratio and direction are
                // set before build() without breaking the call chain.
                c(
                    it,
                    splitPlaceholderRule.defaultSplitAttributes
                )
            }
            .build()
    }

    /**
     * These helpers use neither field of the class, so they can be called without an instance.
     */
    companion object {

        /** Builds [SplitAttributes] from an extensions `SplitInfo`; only the split ratio is translated. */
        fun a(splitInfo: ParcelableSplitInfo): SplitAttributes {
            // Direction is always LOCALE here, so a rule built as LEFT_TO_RIGHT or RIGHT_TO_LEFT
            // reads back as LOCALE; the split type comes from the float ratio alone.
            return SplitAttributes.Builder()
                .setSplitType(
                    SplitAttributes.SplitType.buildSplitTypeFromValue(
                        splitInfo.splitRatio
                    )
                )
                .setLayoutDirection(SplitAttributes.LayoutDirection.LOCALE)
                .build()
        }

        /**
         * Applies the [SplitAttributes], such as split ratio and layout direction to
         * [builder].
         */
        fun b(
            builder: SplitPairRuleBuilder,
            splitAttributes: SplitAttributes
        ) {
            // The !! throws NullPointerException if g returns null; the fallback pair of 0 ratio
            // and locale direction is applied like any other result.
            val (ratio, layoutDirection) = g(splitAttributes)!!
            builder.setSplitRatio(ratio).setLayoutDirection(layoutDirection)
        }

        /**
         * Applies the [SplitAttributes], such as split ratio and layout direction to
         * [builder].
         */
        fun c(
            builder: SplitPlaceholderRuleBuilder,
            splitAttributes: SplitAttributes
        ) {
            val (ratio, layoutDirection) = g(splitAttributes)!!
            builder.setSplitRatio(ratio).setLayoutDirection(layoutDirection)
        }

        /**
         * Translates an extensions `ActivityStack` to an [ActivityStack].
         */
        fun e(
            parcelable: ParcelableActivityStack
        ): ActivityStack {
            return ActivityStack(parcelable.activities, parcelable.isEmpty)
        }

        /**
         * Returns the split ratio and the layout direction value (0 for left to right,
         * 1 for right to left, 3 for locale) of [splitAttributes]. Unsupported values fall
         * back to a ratio of 0 and the locale direction.
         */
        fun g(
            splitAttributes: SplitAttributes
        ): Pair<Float, Int>? {
            val supportedDirections = arrayOf(
                SplitAttributes.LayoutDirection.LEFT_TO_RIGHT,
                SplitAttributes.LayoutDirection.RIGHT_TO_LEFT,
                SplitAttributes.LayoutDirection.LOCALE
            )
            // Accepts ratios from 0.0 up to but excluding 1.0. For example, 0.3 with RIGHT_TO_LEFT
            // gives (0.3, 1), while 1.0 or a NaN ratio fails the test and yields (0.0, 3).
            if (splitAttributes.splitType.value.toDouble() in 0.0..1.0 &&
                splitAttributes.splitType.value != 1.0f &&
                splitAttributes.layoutDirection in supportedDirections
            ) {
                val splitRatio = splitAttributes.splitType.value
                val layoutDirection = when (splitAttributes.layoutDirection) {
                    SplitAttributes.LayoutDirection.LOCALE -> 3
                    SplitAttributes.LayoutDirection.LEFT_TO_RIGHT -> 0
                    SplitAttributes.LayoutDirection.RIGHT_TO_LEFT -> 1
                    else -> {
                        CoroutineErrors.fail(
                            "Unsupported layout direction must be covered in @isSplitAttributesSupported!"
                        )
                        // A null here makes the !! in b and c throw.
                        return null
                    }
                }
                return Pair(splitRatio, layoutDirection)
            }
            return Pair(0f, 3)
        }

        /** Translates a `SplitInfo` to its corresponding [SplitInfo]. */
        fun f(
            parcelable: ParcelableSplitInfo
        ): SplitInfo {
            // Both stacks go through e and the attributes through a, so the result carries only
            // the ratio-derived attributes built there.
            return SplitInfo(
                e(
                    parcelable.primaryActivityStack
                ),
                e(
                    parcelable.secondaryActivityStack
                ),
                a(parcelable)
            )
        }
    }
}
