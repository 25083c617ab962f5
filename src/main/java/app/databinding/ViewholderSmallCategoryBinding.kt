package app.databinding

// The small category card's binding (viewholder_small_category) under the name SmallCategoryAdapter gives it
typealias ViewholderSmallCategoryBinding = TextCardBindingBase
