/*
 * Static table of six shape JSON key names, built once via AttachmentAdapter.of.
 */
package prisatro;

import app.util.AttachmentAdapter;

public abstract class ShapeKeys {
    public static final AttachmentAdapter KEYS = AttachmentAdapter.of(
            "nm",
            "c",
            "o",
            "fillEnabled",
            "r",
            "hd"
    );
}
