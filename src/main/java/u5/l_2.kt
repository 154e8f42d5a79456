package u5

class l_2 : m2.n_2()
