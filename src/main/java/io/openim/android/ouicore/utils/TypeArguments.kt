package io.openim.android.ouicore.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type arguments [cls] gives the generic class [base], found by walking up [cls]'s
 * superclasses to the first one that is [base] with its type arguments.
 */
fun typeArgumentsOf(cls: Class<*>, base: Class<*>): Array<Type> {
    var type: Type? = cls.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType && type.rawType == base) {
            return type.actualTypeArguments
        }
        // A parameterized superclass that is not base is stepped past through its raw class.
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    // Reached when the chain gets past Object without meeting base, or when cls extends base raw.
    throw IllegalStateException("${cls.name} does not give ${base.simpleName} its type arguments")
}
