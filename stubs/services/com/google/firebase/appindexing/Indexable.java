/* Stand-in (Firebase App Indexing, not served): one entry of the on-device index, keyed by its url. */
package com.google.firebase.appindexing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Indexable {

    final String url;
    final String name;
    final String image;
    final String description;
    final List<String> keywords;

    private Indexable(Builder builder) {
        this.url = builder.url;
        this.name = builder.name;
        this.image = builder.image;
        this.description = builder.description;
        this.keywords = builder.keywords;
    }

    public static final class Builder {
        private String url;
        private String name;
        private String image;
        private String description;
        private List<String> keywords = Collections.emptyList();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setKeywords(String... keywords) {
            this.keywords = Arrays.asList(keywords);
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Nothing checks that url and name were set; Firebase's build throws when either is
         * missing.
         */
        public Indexable build() {
            return new Indexable(this);
        }
    }
}
