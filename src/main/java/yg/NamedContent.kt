package yg

// The names the series tab gives the model's categories and groups
typealias NamedContent = model.NamedContent
typealias ContentReference = model.Category
