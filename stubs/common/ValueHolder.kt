// Stand-in for a merged value holder of up to six values (value, second ... sixth).
package common

class ValueHolder(
    @JvmField var value: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField var fifth: Any? = null,
    @JvmField var sixth: Any? = null,
)
