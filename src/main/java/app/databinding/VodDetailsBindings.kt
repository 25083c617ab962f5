package app.databinding

// The VOD details' presenters' names of the bindings DataBinderMapperImpl gives for their layouts
typealias ViewVodHeaderBinding = DetailHeaderBindingBase
typealias ViewholderVodFooterBinding = TrackListBindingBase
typealias ViewholderVodFooterFlexItemBinding = BaseSingleTextBinding
