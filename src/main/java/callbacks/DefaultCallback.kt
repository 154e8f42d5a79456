package callbacks

typealias DefaultCallback = navigation.FolderObserver
