/*
 * Base for elements that carry a fixed type and index, both annotated as exposed; each subclass
 * defines how it is applied to a Sink.
 */
package app.model;

import app.stream.Sink;
import meta.ExposedField;
import markers.ExposedMember;

public abstract class VisualElement {
    @ExposedField
    public final int type;

    @ExposedField
    public final int index;

    public VisualElement(
            int type,
            int index
    ) {
        this.type = type;
        this.index = index;
    }

    public abstract void apply(@ExposedMember Sink sink);

}
