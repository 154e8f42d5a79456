package d9

/** Home tool list of the ui main screen: the same list as the version-A home tab. */
class HomeFragment : fragments.TabFragment()
