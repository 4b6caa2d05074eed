/*
 * Interleaves lists round-robin, with one iterator per list; each pass of combineList takes the
 * next element from every iterator that still has one.
 */
package com.ixtevo.v1.mcore.core.extensions

fun <T> asListInterleaved(vararg lists: List<T>): List<T> =
    mutableListOf<T>().apply {
        val iterators = lists.map { it.iterator() }
        combineList(targetList = this, iterators = iterators)
    }

fun <T> combineList(
    targetList: MutableList<T>,
    iterators: List<Iterator<T>>
) {
    // Runs at least once; [1, 2, 3] and [a] give [1, a, 2, 3], and null elements are dropped by
    // mapNotNull.
    do {
        iterators
            .asSequence()
            .filter { it.hasNext() }
            .mapNotNull { it.next() }
            .forEach { targetList.add(it) }
    }while (iterators.any { it.hasNext() })
}
