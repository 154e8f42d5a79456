package androidx.recyclerview.widget

class s0_2 : PagerSnapHelper()
