// Expands the abbreviation argv[2] for the syntax argv[3] and writes it to stdout.
const expand = require('./emmet.cjs').default;
const [abbreviation, syntax] = process.argv.slice(2);
const type = ['css', 'scss', 'sass', 'less', 'stylus'].includes(syntax) ? 'stylesheet' : 'markup';
process.stdout.write(expand(abbreviation, { syntax, type }));
