/*
 * Collects, from an XML AttributeSet, the resource IDs referenced by attributes whose names are in
 * a requested set.
 */
package dev.b3nedikt.reword.transformer

import android.util.AttributeSet

internal fun AttributeSet.extractAttributes(attributeNames: Set<String>): Map<String, Int> {
    return associate { index ->
        val attributeName = getAttributeName(index)
        if (attributeName in attributeNames) {
            attributeName to getResourceId(index)
        } else {
            // The -1 marks attributes that are unwanted or are not references, and filterValues
            // strips it below. A name repeated later in the set overwrites the earlier entry.
            attributeName to -1
        }
    }.filterValues { it != -1 }
}

private fun AttributeSet.getResourceId(index: Int): Int {
    val attributeValue = getAttributeValue(index)
    return if (isValidResourceId(attributeValue)) {
        getAttributeResourceValue(index, -1)
    } else {
        -1
    }
}

private fun isValidResourceId(value: String?): Boolean {
    // Only values prefixed with @ are resource references, and "@0" is rejected as well.
    return value != null && value.startsWith("@") && value != "@0"
}

fun <K, V> AttributeSet.associate(transform: (position: Int) -> Pair<K, V>): Map<K, V> {
    val capacity = 0.until(this.attributeCount).count()
    val destination: MutableMap<K, V> = LinkedHashMap(capacity)
    for (item in 0.until(this.attributeCount))
        destination += transform(item)

    return destination
}
