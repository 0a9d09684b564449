// Stand-in for input-mask-android, which no registry here serves: only the members this app calls.
package com.redmadrobot.inputmask.helper

enum class AffinityCalculationStrategy { PREFIX }
