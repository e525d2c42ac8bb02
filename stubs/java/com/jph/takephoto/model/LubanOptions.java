// Stand-in for TakePhoto's LubanOptions: the compression asked for (the stand-in compresses nothing).
package com.jph.takephoto.model;

public class LubanOptions {

    public final int maxSize;

    LubanOptions(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private int maxSize;

        /** Largest size in bytes. */
        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions(maxSize);
        }
    }
}
