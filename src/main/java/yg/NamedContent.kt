package yg

// Content shown by its name (a category)
interface NamedContent {
    val name: String?
}

// A reference to content, shown by the name it carries
interface ContentReference {
    val name: String?
}
