package com.ixnotec.vlib.io.json.typedconfig.property;

/**
 * One typed value of a TypedJsonConfig. The value given to the constructor is also its default.
 */
public abstract class PropBase<T> {

    protected final T dataDefault;
    protected final T value;

    public PropBase(T value) {
        this.dataDefault = value;
        this.value = value;
    }

    /**
     * The value, validated on each read, once the subclass's own fields are set.
     */
    public T getValue() {
        return this.validateData(value);
    }

    /**
     * Returns data, or a replacement when data is not allowed.
     */
    protected abstract T validateData(T data);

    /**
     * Extra text for the documentation, e.g. the allowed values; empty when there is none.
     */
    public abstract String getExtra();

    public abstract PropParserBase getParser();
}
