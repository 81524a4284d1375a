/*
 * Registers the calculator's mapper when constructed, so lookups through this merged mapper reach
 * its bindings.
 */
package androidx.databinding;

/**
 * The app's binder mapper as the data-binding build step generates it: it joins the calculator's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belsania.calculator.CalculatorDataBinderMapper());
  }
}
