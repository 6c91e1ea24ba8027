/*
 * Read-only metro line description: name, color, optional letter badge with its text color, and a
 * marker shape.
 */
package com.pelnozo.compass.metro.data;

public class MetroLine {
    private int id;
    private String name;
    private int color;
    private String letter;
    /**
     * A boxed Integer, so it may be null when a caller passes null.
     */
    private Integer textColor;
    private String shape;

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public String getShape() {
        return shape;
    }

    public MetroLine(int id, String name, int color, String letter, String shape, Integer textColor) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.letter = letter;
        // A null shape defaults to "CIRCLE", so getShape never returns null.
        if (shape == null) {
            this.shape = "CIRCLE";
        } else {
            this.shape = shape;
        }
        this.textColor = textColor;
    }
}
