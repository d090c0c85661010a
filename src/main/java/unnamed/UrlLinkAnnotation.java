/*
 * Holds a URL and a LinkStyles value, with equality over both. url must be non-null because equals
 * and hashCode call methods on it, while style may be null. toString shows only the url.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotationBase {
    public final String url;
    public final LinkStyles style;

    public UrlLinkAnnotation(String url, LinkStyles style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public LinkStyles getStyle() {
        return style;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UrlLinkAnnotation)) return false;
        UrlLinkAnnotation that = (UrlLinkAnnotation) o;
        return url.equals(that.url) && Equality.areEqual(style, that.style);
    }

    @Override
    public int hashCode() {
        int result = url.hashCode();
        result = 31 * result + (style != null ? style.hashCode() : 0);
        return 31 * result;
    }

    @Override
    public String toString() {
        return StringParts.concatStrings("LinkAnnotation.Url(url=", url, ")");
    }
}
