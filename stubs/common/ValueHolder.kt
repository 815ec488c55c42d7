// Stand-in for a merged value holder of up to six values (value, second ... sixth); made from an
// initializer, value is a lazily made value (kotlin.Lazy as the code holds it).
package common

class ValueHolder(
    value: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField var fifth: Any? = null,
    @JvmField var sixth: Any? = null,
) {
    private var initializer: (() -> Any?)? = null

    constructor(initializer: () -> Any?) : this() {
        this.initializer = initializer
    }

    var value: Any? = value
        get() = synchronized(this) {
            initializer?.let { field = it(); initializer = null }
            field
        }
}
