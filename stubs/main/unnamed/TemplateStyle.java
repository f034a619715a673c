// Stand-in for the Google native-ads templates' style (NativeTemplateStyle, named TemplateStyle):
// the default style, built with no overrides.
package unnamed;

public class TemplateStyle {
    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
