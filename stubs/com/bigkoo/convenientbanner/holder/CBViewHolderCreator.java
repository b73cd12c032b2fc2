package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (not served by Maven Central): makes a Holder
 * for each banner page.
 */
public interface CBViewHolderCreator {
    Holder createHolder();
}
