package refs

class ValueRef
