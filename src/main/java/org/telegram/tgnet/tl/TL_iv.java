/*
 * Page block types: PageBlock is the base, map and details blocks extend it, and a details block
 * holds a RichText title.
 */
package org.telegram.tgnet.tl;

public class TL_iv {
    public static class PageBlock {
    }

    public static class pageBlockMap extends PageBlock {
    }

    public static class pageBlockDetails extends PageBlock {
        public RichText title;
    }

    public static class RichText {
        public final String text;

        public RichText(String text) {
            this.text = text;
        }
    }
}
