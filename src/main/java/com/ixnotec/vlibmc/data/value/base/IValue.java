package com.ixnotec.vlibmc.data.value.base;

/**
 * An IValue is made up of a checker and provider. The checker will check if something meets the condition.
 * The provider will provide a value that the condition can be met by.
 * @param <DATA_TYPE> the type of value e.g. Integer
 */
public interface IValue<DATA_TYPE> extends IValueChecker<DATA_TYPE>, IValueProvider<DATA_TYPE> {

}
