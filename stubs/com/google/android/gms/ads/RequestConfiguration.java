// Plain stand-in for AdMob's request configuration (the ad service is not rebuilt here).
package com.google.android.gms.ads;

/**
 * Holds a child-directed tag and content rating; f copies both into a Builder, whose setters store
 * any value unchecked.
 */
public class RequestConfiguration {
    final int childDirected;
    final String maxContentRating;

    RequestConfiguration(int childDirected, String maxContentRating) {
        this.childDirected = childDirected;
        this.maxContentRating = maxContentRating;
    }

    /**
     * A builder that starts from this configuration.
     */
    public Builder f() {
        return new Builder(childDirected, maxContentRating);
    }

    public static class Builder {
        private int childDirected;
        private String maxContentRating;

        Builder(int childDirected, String maxContentRating) {
            this.childDirected = childDirected;
            this.maxContentRating = maxContentRating;
        }

        public Builder c(int tagForChildDirectedTreatment) {
            childDirected = tagForChildDirectedTreatment;
            return this;
        }

        public Builder b(String rating) {
            maxContentRating = rating;
            return this;
        }

        public RequestConfiguration a() {
            return new RequestConfiguration(childDirected, maxContentRating);
        }
    }
}
