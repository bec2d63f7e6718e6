// Stand-ins for kotlinx.coroutines' CoroutineScope (minified b4.I_2) and CoroutineStart (minified b4.K_2).
package b4

typealias I_2 = kotlinx.coroutines.CoroutineScope

typealias K_2 = kotlinx.coroutines.CoroutineStart
