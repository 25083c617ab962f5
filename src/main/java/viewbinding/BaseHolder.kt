package viewbinding

// The first commit's name of a presenter's binding (a view binding)
typealias BaseHolder = androidx.viewbinding.ViewBinding
