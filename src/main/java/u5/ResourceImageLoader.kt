package u5

class ResourceImageLoader : m2.n_2()
